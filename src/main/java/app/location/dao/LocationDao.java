package app.location.dao;

import com.valletia.kpinspection.model_entities.kpi_models.login.District;
import com.valletia.kpinspection.model_entities.kpi_models.login.Tehsil;

import java.util.List;

/**
 * Reads of the district and tehsil tables that login fills (AppDB, implemented by LocationDaoImpl).
 */
public interface LocationDao {

    List<Tehsil> getTehsilsByDistrictId(String districtId);

    Tehsil getTehsilByDistrictAndId(String districtId, String tehsilId);

    List<District> getAllDistricts();

    District getDistrictById(String districtId);
}

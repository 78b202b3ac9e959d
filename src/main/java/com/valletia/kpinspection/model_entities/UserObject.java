/*
 * Holds one employee's profile: name parts, gender, marital status, phone numbers, street, city
 * and province codes, work station, and two integer identifiers. It is a plain holder with a
 * private field and a matching getter and setter for each value, so it keeps no rules of its own
 * about which values are valid. Unset String fields stay null and unset int fields stay 0, so a
 * partly filled object cannot tell a real 0 apart from a missing gender, number or id.
 */
package com.valletia.kpinspection.model_entities;

public class UserObject {

    private String city_code;
    private String emp_firstname;
    /**
     * Gender is an int code, not text; no mapping from the number to a label is kept here.
     */
    private int emp_gender;
    private String emp_lastname;
    /**
     * Marital status is free text, unlike gender, so no fixed set of values is enforced.
     */
    private String emp_marital_status;
    private String emp_middle_name;
    private String emp_mobile;
    /**
     * emp_number and employee_id are two separate ints; setting one never changes the other, so
     * callers must fill each on its own.
     */
    private int emp_number;
    private String emp_street1;
    private String emp_work_telephone;
    private int employee_id;
    /**
     * City and province are kept as code strings, not names, so showing them to a user needs a
     * lookup elsewhere.
     */
    private String provin_code;
    private String work_station;

    public String getCity_code() {
        return city_code;
    }

    public String getEmp_firstname() {
        return emp_firstname;
    }

    public int getEmp_gender() {
        return emp_gender;
    }

    public String getEmp_lastname() {
        return emp_lastname;
    }

    public String getEmp_marital_status() {
        return emp_marital_status;
    }

    public String getEmp_middle_name() {
        return emp_middle_name;
    }

    public String getEmp_mobile() {
        return emp_mobile;
    }

    public int getEmp_number() {
        return emp_number;
    }

    public String getEmp_street1() {
        return emp_street1;
    }

    public String getEmp_work_telephone() {
        return emp_work_telephone;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public String getProvin_code() {
        return provin_code;
    }

    public String getWork_station() {
        return work_station;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setEmp_firstname(String emp_firstname) {
        this.emp_firstname = emp_firstname;
    }

    public void setEmp_gender(int emp_gender) {
        this.emp_gender = emp_gender;
    }

    public void setEmp_lastname(String emp_lastname) {
        this.emp_lastname = emp_lastname;
    }

    public void setEmp_marital_status(String emp_marital_status) {
        this.emp_marital_status = emp_marital_status;
    }

    public void setEmp_middle_name(String emp_middle_name) {
        this.emp_middle_name = emp_middle_name;
    }

    public void setEmp_mobile(String emp_mobile) {
        this.emp_mobile = emp_mobile;
    }

    public void setEmp_number(int emp_number) {
        this.emp_number = emp_number;
    }

    public void setEmp_street1(String emp_street1) {
        this.emp_street1 = emp_street1;
    }

    public void setEmp_work_telephone(String emp_work_telephone) {
        this.emp_work_telephone = emp_work_telephone;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public void setProvin_code(String provin_code) {
        this.provin_code = provin_code;
    }

    public void setWork_station(String work_station) {
        this.work_station = work_station;
    }
}

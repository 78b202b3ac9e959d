/*
 * Shows inspection pictures in a RecyclerView grid, one item_inspection_pics_grid cell per
 * picture. Each picture's image is held as Base64 text and is decoded to a bitmap on every bind.
 * Only the cancel icon gets a PicClickListener, which reports taps to the PicCallback with the
 * cell's position.
 */
package app.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.PITB.kpinspection.R;
import com.valletia.kpinspection.model_entities.kpi_models.InspectionPicObject;

import java.util.ArrayList;

public class PicGridAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, so getItemCount sees any changes the caller makes to it; the
     * caller must then notify the adapter.
     */
    public ArrayList<InspectionPicObject> pictures;
    public Context context;
    public PicCallback callback;

    /**
     * Gets the tapped cancel view and its adapter position, NO_POSITION (-1) while the cell is
     * being removed.
     */
    public interface PicCallback {
        void onViewClick(View v, int position);
    }

    public PicGridAdapter(Context context, ArrayList<InspectionPicObject> pictures, PicCallback callback) {
        this.pictures = pictures;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_inspection_pics_grid, parent, false);
        return new PicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PicViewHolder vHolder = (PicViewHolder) holder;

        final InspectionPicObject pic = pictures.get(position);
        // Decodes the Base64 text with DEFAULT flags, then decodes the bytes into a bitmap. Bad
        // Base64 throws IllegalArgumentException, and bytes that are not an image give a null
        // bitmap, which clears the view.
        vHolder.imageView.setImageBitmap(BitmapFactory.decodeByteArray(Base64.decode(pic.getImage(), Base64.DEFAULT), 0, Base64.decode(pic.getImage(), Base64.DEFAULT).length));
        // The listener goes on the cancel icon, not the whole cell, so tapping the picture itself
        // does nothing here.
        vHolder.cancelView.setOnClickListener(new PicClickListener(this, vHolder));
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView, cancelView;

        public PicViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.ivImage);
            cancelView = v.findViewById(R.id.ivCancel);
        }
    }
}

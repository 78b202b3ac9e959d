package app.ui.dialog;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import app.config.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers for scaling, rotating and Base64-encoding bitmaps and for building camera capture
 * intents. Callers reach it through getInstance().
 */
public class ImageHelper {
    public static ImageHelper instance;

    /**
     * The returned bitmap is always exactly imgWidth by imgHeight. The aspect ratio is not kept,
     * so a 400x300 source asked for 100x100 comes back squashed.
     */
    public Bitmap resizeBitmap(Resources resources, Bitmap OriginalImageBitmap, int imgWidth, int imgHeight) {
        // Requested dimensions
        int targetW = imgWidth;
        int targetH = imgHeight;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;

        Bitmap b2 = Bitmap.createScaledBitmap(OriginalImageBitmap, imgWidth, imgHeight, true);

        // bmOptions is never decoded into, so these bounds stay at zero
        int photoW = bmOptions.outHeight;
        int photoH = bmOptions.outWidth;

        // Determine how much to scale down the image
        int scaleFactor = 1;

        if (photoW > targetH || photoH > targetW) {
            final int halfPhotoW = photoW / 2;
            final int halfPhotoH = photoH / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfPhotoW / scaleFactor) > targetH
                    && (halfPhotoH / scaleFactor) > targetW) {
                scaleFactor *= 2;
            }
        }

        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;

        // Scale the image to the requested size
        b2 = Bitmap.createScaledBitmap(OriginalImageBitmap, imgWidth, imgHeight, true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        b2.compress(Bitmap.CompressFormat.PNG, 100, baos);

        return b2;
    }

    /**
     * From API 23 up, emptyFile is ignored. A timestamped file under the public Pictures directory
     * is used instead and stored in AppConstants.emptyFile. Below API 23, or when that directory
     * can't be created, the path of emptyFile becomes the camera output.
     */
    public Intent createImageCaptureIntent(final File emptyFile) {

        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri tempUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            File sdIconStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/com.valletia.kpi/images/");
            File imageFile;

            //create storage directories, if they don't exist
            if (!sdIconStorageDir.exists() && !sdIconStorageDir.mkdirs()) {
                Log.d("Utile", "Oops! Failed create /com.valletia.kpi/images/");

                imageFile = emptyFile;
            } else {
                //// Create an image file name
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.getDefault());
                // The name has one-second resolution, so two captures started within the same
                // second target the same file.
                String filename = timeStampFormat.format(new Date());
                String filePath = sdIconStorageDir.getPath() + File.separator
                        + "IMG_" + filename + ".jpg";

                imageFile = AppConstants.emptyFile = new File(filePath);

            }
            tempUri = Uri.fromFile(imageFile);
        } else {
            String sdCard = emptyFile.toString();
            tempUri = Uri.fromFile(new File(sdCard));

        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        return captureIntent;
    }

    /**
     * The instance is created lazily on the first call and reused afterwards.
     */
    public static ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    /**
     * Base64.DEFAULT inserts line breaks, so the string contains newlines unless the receiver
     * strips them.
     */
    public String encodeToBase64(Bitmap b) {
        String encodedImage;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] byteArray = outputStream.toByteArray();
        encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        Log.v("LOOK", encodedImage);
        return encodedImage;
    }

    /**
     * The parts are joined with no separator. subDir must begin and end with one, e.g. "/app/" +
     * "a.jpg" gives <external>/app/a.jpg.
     */
    public File buildFilePath(final String subDir,
                              final String fileName) {
        return new File(Environment.getExternalStorageDirectory() + subDir + fileName);
    }

    /**
     * Returns a new bitmap. A 90 or 270 degree turn swaps width and height.
     */
    public Bitmap rotateBitmap(Bitmap inputBitmap, float degrees) {
        Bitmap bitmap = inputBitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Only the three pure rotation tags are handled. Mirrored, transposed, normal and undefined
     * orientations, and a file whose tags can't be read, return the input unchanged.
     */
    public Bitmap fixOrientation(Bitmap inputBitmap, File photoFile) {
        Bitmap bitmap = inputBitmap;

        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(photoFile.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = ImageHelper.getInstance().rotateBitmap(bitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = ImageHelper.getInstance().rotateBitmap(bitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = ImageHelper.getInstance().rotateBitmap(bitmap, 270);
                break;
        }

        return bitmap;

    }
}

/*
 * Adapter that turns a list of image file paths into thumbnail views and offers preview and delete
 * actions for each picture. Paths live in a static list filled through add and emptied through
 * clear. getView decodes each file when it is bound and uses its size to shape and scale the
 * thumbnail. Tapping a thumbnail opens a dialog: preview hands the path to GallImgPrev, and delete
 * removes the file and its list entry, then refreshes the views.
 */
package brineren.teen.girls.fashion.styles.poses;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
    /**
     * The list is static, so every adapter instance and getImagePath share one list. Clearing it in
     * one place empties it everywhere.
     */
    public static ArrayList<String> imageList = new ArrayList<String>();
    /**
     * Used to create thumbnail views, inflate the dialog, show toasts and start the preview
     * activity.
     */
    private Context context;

    public GalleryAdapter(Context c) {
        context = c;

    }

    void clear() {
        imageList.clear();
    }

    void add(String path) {
        imageList.add(path);
    }

    /**
     * Static so the path can be read without an adapter instance; an out-of-range position throws
     * IndexOutOfBoundsException from the list.
     */
    public static String getImagePath(int position) {
        return imageList.get(position);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed here; callers get the path for a position through getImagePath.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ImageView imageView;
        // The full-size file is decoded on every bind, before the view is chosen, because its
        // dimensions decide the cell shape below.
        Bitmap bmp = BitmapFactory.decodeFile(imageList.get(position));

        // A new ImageView is made only when no recycled view is passed in; padding and crop mode
        // are set once at creation and carry over on reuse.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        // The layout size is set for each image, so a recycled view gets the landscape or
        // portrait box of the image it shows now. The thumbnail is scaled to 150x120 or 120x150
        // to match its orientation, which is smaller than the 180x150 cell, and CENTER_CROP fills
        // the rest.
        if (bmp.getWidth() > bmp.getHeight()) {
            imageView.setLayoutParams(new AbsListView.LayoutParams(180, 150));
            bmp = Bitmap.createScaledBitmap(bmp, 150, 120, false);
        } else {
            imageView.setLayoutParams(new AbsListView.LayoutParams(150, 180));
            bmp = Bitmap.createScaledBitmap(bmp, 120, 150, false);
        }

        // The listener is attached again on each bind, so a recycled view opens the dialog for its
        // current position rather than the one it first showed.
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showCustomImageDialog(position);
            }
        });

        imageView.setImageBitmap(bmp);

        return imageView;
    }

    /**
     * Builds a new dialog from gallery_custom_dialog on each tap; pos is the position captured
     * when the thumbnail was bound.
     */
    private void showCustomImageDialog(final int pos) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);

        final View dialog_layout = LayoutInflater.from(context).inflate(R.layout.gallery_custom_dialog, null);

        final Button _btn_preview = dialog_layout.findViewById(R.id.btn_preview);
        final Button _btn_delete = dialog_layout.findViewById(R.id.btn_delete);
        final ImageView _img_cancel = dialog_layout.findViewById(R.id.img_cancel_dialog);

        builder.setView(dialog_layout);

        final AlertDialog dialog = builder.create();

        _btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Delete the image
                File file = new File(imageList.get(pos));
                dialog.dismiss();

                // The list entry is removed only when the file existed; a missing file keeps its
                // entry and only a toast is shown.
                if (file.exists()) {
                    file.delete();
                    // remove(int) drops the entry at pos and moves later paths down by one, and
                    // notifyDataSetChanged then rebinds the visible views so each listener
                    // captures its new position; for example, deleting position 2 of 5 puts the
                    // old position 3 at 2.
                    imageList.remove(pos);
                    notifyDataSetChanged();
                    Toast.makeText(context, "Picture deleted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "File does'nt exits", Toast.LENGTH_SHORT).show();
                }
            }
        });

        _btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Preview the image
                dialog.dismiss();
                Intent activityChangeIntent = new Intent(context, GallImgPrev.class);
                // Passes the path under the key prev_image, which GallImgPrev has to read with the
                // same key.
                activityChangeIntent.putExtra("prev_image", getImagePath(pos));
                context.startActivity(activityChangeIntent);
            }
        });

        _img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}

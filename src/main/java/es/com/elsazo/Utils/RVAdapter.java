/*
 * Shows a list of image files as cards in a RecyclerView, each with a thumbnail and click areas to
 * open or delete the file. Every card is inflated from one layout, and bindHolder decodes the file
 * into the thumbnail and attaches listeners that capture the card's position. Deleting asks for
 * confirmation, removes the file from disk and from the shared list, then refreshes every card so
 * the captured positions match the list again.
 */
package es.com.elsazo.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import es.com.elsazo.R;

import java.io.File;
import java.util.ArrayList;

public class RVAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied: changes the caller makes to this list show up only after a
     * notify call.
     */
    private ArrayList<File> files;
    private Context context;

    public static class FilesViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.frame_open)
        FrameLayout frame_open;
        @Bind(R.id.frame_open2)
        FrameLayout frame_open2;
        @Bind(R.id.frame_delete)
        FrameLayout frame_delete;
        @Bind(R.id.cv)
        CardView cv;
        @Bind(R.id.iv_mini)
        ImageView mini;
        @Bind(R.id.ly_size)
        LinearLayout ly_size;

        FilesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        bindHolder((FilesViewHolder) holder, i);
    }

    public RVAdapter(ArrayList<File> files, Context context) {
        this.files = files;
        this.context = context;
    }

    public FilesViewHolder inflateHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_galeria, viewGroup, false);
        return new FilesViewHolder(view);
    }


    public void bindHolder(FilesViewHolder holder, final int i) {
        // decodeFile returns null when the file cannot be decoded, which leaves the thumbnail
        // empty.
        Bitmap bMap = BitmapFactory.decodeFile(files.get(i).getAbsolutePath());

        holder.mini.setImageBitmap(bMap);
        holder.cv.setPreventCornerOverlap(false);


        // Both open areas send a file URI with an image type, letting another app chosen by the
        // system show the file.
        holder.frame_open.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(
                        files.get(i)), "image/*");
                context.startActivity(intent);
            }
        });

        holder.frame_open2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(
                        files.get(i)), "image/*");
                context.startActivity(intent);
            }
        });


        holder.frame_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle("Remove...");
                builder.setMessage("Do you want remove this file?");

                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                // Confirming deletes the file at position i, drops it from the
                                // list and rebinds all cards, which gives each remaining card its
                                // new position; the list entry is removed whatever delete
                                // returned.
                                files.get(i).delete();
                                files.remove(i);

                                notifyDataSetChanged();
                            }
                        }
                );
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
                builder.show();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it drops by one after each confirmed delete.
        return files.size();
    }

}

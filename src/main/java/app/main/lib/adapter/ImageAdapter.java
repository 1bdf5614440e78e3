/*
 * Shows the caller's path list in a RecyclerView, with each row an image loaded by Glide. Removals
 * in edit mode change that same list, so the caller sees them too.
 */
package app.main.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.my.talnovo.R;

import java.util.List;

/** A grid of images by path (Glide loads them); when editable, each has a delete mark that removes it from the list. */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private final Context context;
    /**
     * Not copied: the adapter reads from and removes from the caller's list.
     */
    private final List<String> paths;
    private final boolean editable;

    public ImageAdapter(Context context, List<String> paths, boolean editable) {
        this.context = context;
        this.paths = paths;
        this.editable = editable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Glide.with(context).load(paths.get(position)).into(holder.image);
        // In view mode the delete mark is gone, so its click listener, though still set, gets no
        // taps.
        holder.delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position at click time rather than the bound one,
                // because earlier removals shift rows without rebinding them; e.g. after row 0 is
                // removed, the row bound as 2 now sits at 1.
                int position = holder.getAdapterPosition();
                paths.remove(position);
                notifyItemRemoved(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}

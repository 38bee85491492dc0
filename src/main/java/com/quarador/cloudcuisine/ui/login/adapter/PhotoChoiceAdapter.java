/*
 * Shows the chosen photo paths as cells and adds one trailing add cell until the list reaches
 * maxSize, then forwards taps to three listeners the caller supplies. getItemCount and
 * getItemViewType together decide whether that add cell exists: it sits at position size, and only
 * while size is below maxSize. The adapter keeps a reference to the caller's list and never
 * changes it. The caller therefore updates the list on add or delete and must notify the adapter
 * so that counts and positions are recomputed.
 */
package com.quarador.cloudcuisine.ui.login.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarador.cloudcuisine.R;

import java.util.List;

public class PhotoChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Strings handed to Glide for loading; the list is shared with the caller, and only the caller
     * changes it.
     */
    List<String> mAllSelectPhotoList;

    Context mContext;

    onAddPicClickListener mOnAddPicClickListener;

    onDelPicClickListener onDelPicClickListener;

    onTouchPicClickListener mOnTouchPicClickListener;


    /**
     * View type for photo cells; getItemViewType returns it for every position except the trailing
     * add slot.
     */
    private static final int PHOTO_ITEM = 0;

    /**
     * View type for the single add cell that follows the last photo.
     */
    private static final int ADD_ITEM = 1;

    //最大限制
    private int maxSize = 4;

    /**
     * Any listener may be null; each click handler checks for null before calling it, so a null
     * listener makes that tap do nothing.
     */
    public PhotoChoiceAdapter(Context context, List<String> mAllSelectPhotoList, onAddPicClickListener mOnAddPicClickListener, onDelPicClickListener mOnDelPicClickListener, onTouchPicClickListener onTouchPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mAllSelectPhotoList = mAllSelectPhotoList;
        this.onDelPicClickListener = mOnDelPicClickListener;
        this.mOnTouchPicClickListener = onTouchPicClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // PHOTO_ITEM builds a photo cell; any other type builds the add cell.
        if (viewType == PHOTO_ITEM) {
            View inflate = View.inflate(viewGroup.getContext(), R.layout.item_photo_choice, null);
            return new PhotoHolder(inflate);
        } else {
            View inflate = View.inflate(viewGroup.getContext(), R.layout.item_photo_add_choice, null);
            return new AddHolder(inflate);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder type chooses the branch; index i can be used on the list directly because
        // photos fill positions 0 to size-1.
        if (viewHolder instanceof PhotoHolder) {
            // Copied into a final local so the anonymous click listeners can capture it; they
            // report the index as it was at this bind.
            final int position = i;
            final PhotoHolder photoHolder = (PhotoHolder) viewHolder;
            Glide.with(mContext).load(mAllSelectPhotoList.get(i)).into(photoHolder.ivImage);
            Log.e("zhl", "onBindViewHolder: " + mAllSelectPhotoList.get(0));
            photoHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDelPicClickListener != null) {
                        onDelPicClickListener.onDelPicClick(position);
                    }
                }
            });

            photoHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnTouchPicClickListener != null) {
                        mOnTouchPicClickListener.onTouchPicClick(position);
                    }
                }
            });

        } else {
            final AddHolder addHolder = (AddHolder) viewHolder;

            // Counter text, for example 2/4 when two photos are chosen and the default limit of 4
            // applies.
            addHolder.tvNumber.setText(mAllSelectPhotoList.size() + "/" + maxSize);

            addHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With maxSize 4, a list of 0 to 3 photos gives size+1 items including the add cell, and 4
        // photos give 4 items with no add cell; any larger list also gives exactly size items.
        return mAllSelectPhotoList.size() <= maxSize - 1 ? mAllSelectPhotoList.size() + 1 : mAllSelectPhotoList.size();
    }


    @Override
    public int getItemViewType(int position) {

        // The add cell takes the slot right after the last photo, and the position != maxSize test
        // keeps it from appearing as a fifth cell at the limit. For example, size 2 returns
        // ADD_ITEM at position 2.
        if (mAllSelectPhotoList.size() == position && position != maxSize) {
            return ADD_ITEM;
        }
        return PHOTO_ITEM;
    }

    /**
     * Photo cell holding the image, which reports taps to the touch listener, and a delete icon,
     * which reports to the delete listener.
     */
    class PhotoHolder extends RecyclerView.ViewHolder {

        private final ImageView ivImage;
        private final ImageView ivDelete;

        public PhotoHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Add cell holding the count text and the clickable container that triggers the add listener.
     */
    class AddHolder extends RecyclerView.ViewHolder {

        private final TextView tvNumber;
        private final LinearLayout container;

        public AddHolder(View view) {
            super(view);

            tvNumber = view.findViewById(R.id.tv_number);
            container = view.findViewById(R.id.container);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDelPicClickListener {
        /**
         * Receives the adapter position of the photo whose delete icon was tapped, which equals
         * its index in the list.
         */
        void onDelPicClick(int i);
    }

    public interface onTouchPicClickListener {
        /**
         * Receives the adapter position of the tapped photo.
         */
        void onTouchPicClick(int i);
    }


    /**
     * Changes the limit used by getItemCount, getItemViewType and the counter text; existing cells
     * are not redrawn here, so the adapter must be notified if the list is already shown.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}

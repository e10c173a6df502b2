/*
 * Binds video entries to rows of EarnViewItemBinding. Each row shows the video title, a thumbnail
 * loaded with Glide, the video id and the shared view reward; a tap navigates through
 * VideoClickListener. The reward comes from AppConstants.viewReward, which AppDataCallback fills
 * from the server. While that value is still zero, it is reloaded from the stored "payearnview"
 * preference.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EarnViewItemBinding;
import app.ui.touch.ScaleController;
import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.R;
import com.alrovia.videoview.model.EarnViewResponse;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Lists videos to watch. Every row shows the same reward, viewReward.
 */
public class VideoListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<EarnViewResponse.PostItem> posts;

    public VideoListAdapter(Context context, ArrayList<EarnViewResponse.PostItem> posts) {
        this.context = context;
        this.posts = posts;
    }

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        viewHolder.binding.titleText.setText(this.posts.get(position).getVideoTitle());
        // The app logo is shown while the thumbnail loads and also if loading fails.
        Glide.with(this.context).load(this.posts.get(position).getThumbnailUrl()).error(R.drawable.applogo)
                .placeholder(R.drawable.applogo).into(viewHolder.binding.postImage);
        viewHolder.binding.idText.setText("ID:" + this.posts.get(position).getVideoId());
        // Zero counts as not yet loaded, so a real reward of 0 causes a preference read on every
        // bind; with nothing stored, the row shows "+0".
        if (AppConstants.viewReward == 0) {
            AppConstants.viewReward = PrefsHelper.getInt(this.context, "payearnview", 0);
        }
        viewHolder.binding.coinText.setText("+" + String.valueOf(AppConstants.viewReward));
        // The whole row is the tap target. Each bind attaches a new listener that captures this
        // position.
        ScaleController.attach(viewHolder.itemView).setClickListener(new VideoClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EarnViewItemBinding binding = EarnViewItemBinding.inflate((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), parent, false);
        return new VideoViewHolder(binding);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public final EarnViewItemBinding binding;

        public VideoViewHolder(EarnViewItemBinding binding) {
            // The item view is the binding's rootLayout.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}

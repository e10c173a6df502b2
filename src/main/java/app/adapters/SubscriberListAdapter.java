/*
 * Binds channel entries to rows of EarnViewItemBinding. Each row shows the channel name, a
 * thumbnail loaded with Glide, the channel id and the shared subscribe reward; a tap navigates
 * through SubscriberClickListener. The reward comes from AppConstants.subscribeReward, which
 * AppDataCallback fills from the server. While that value is still zero, it is reloaded from the
 * stored "payearnsubscribe" preference.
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
import com.alrovia.videoview.model.EarnBySubResponse;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Lists channels to subscribe to. Every row shows the same reward, subscribeReward.
 */
public class SubscriberListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<EarnBySubResponse.PostItem> posts;

    public SubscriberListAdapter(Context context, ArrayList<EarnBySubResponse.PostItem> posts) {
        this.context = context;
        this.posts = posts;
    }

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriberViewHolder viewHolder = (SubscriberViewHolder) holder;
        viewHolder.binding.titleText.setText(this.posts.get(position).getChannelName());
        // The app logo is shown while the thumbnail loads and also if loading fails.
        Glide.with(this.context).load(this.posts.get(position).getThumbnailUrl()).error(R.drawable.applogo)
                .placeholder(R.drawable.applogo).into(viewHolder.binding.postImage);
        viewHolder.binding.idText.setText("ID:" + this.posts.get(position).getChannelId());
        // Zero is treated as not yet loaded, so a real reward of 0 causes a preference read on
        // every bind. The preference also defaults to 0, so the row shows "+0" when nothing was
        // stored.
        if (AppConstants.subscribeReward == 0) {
            AppConstants.subscribeReward = PrefsHelper.getInt(this.context, "payearnsubscribe", 0);
        }
        viewHolder.binding.coinText.setText("+" + String.valueOf(AppConstants.subscribeReward));
        // The whole row is the tap target. Each bind attaches a fresh listener holding this
        // adapter and the row's position.
        ScaleController.attach(viewHolder.itemView).setClickListener(new SubscriberClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EarnViewItemBinding binding = EarnViewItemBinding.inflate((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), parent, false);
        return new SubscriberViewHolder(binding);
    }

    public static class SubscriberViewHolder extends RecyclerView.ViewHolder {
        public final EarnViewItemBinding binding;

        public SubscriberViewHolder(EarnViewItemBinding binding) {
            // The item view is the binding's rootLayout.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}

/*
 * Shows channel subscription orders in a RecyclerView. Each row shows the channel name, the
 * thumbnail and a "Subscribe by X out of Y" line, and uses a disabled bubble seek bar as a gauge
 * running from received to needed subscribers. The list is kept by reference, so the row count
 * follows items.size() at each call.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CampaignOrderItemBinding;

import com.alrovia.videoview.R;
import com.alrovia.videoview.model.GetProfileResponse;
import com.bumptech.glide.Glide;
import com.xw.repo.BubbleConfigBuilder;

import java.util.ArrayList;

public class SubscriberAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<GetProfileResponse.SubscriberStatusListItem> items;

    public SubscriberAdapter(Context context, ArrayList<GetProfileResponse.SubscriberStatusListItem> items) {
        this.context = context;
        this.items=items;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context; attachToRoot is false because
        // RecyclerView adds the row view itself.
        CampaignOrderItemBinding binding = CampaignOrderItemBinding.inflate((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),parent,false);
        return new SubscriberViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SubscriberViewHolder instances.
        SubscriberViewHolder viewHolder = (SubscriberViewHolder) holder;
        // For 3 received out of 10 needed, the row reads "Subscribe by 3 out of 10".
        String text=String.format("Subscribe by %s out of %s",items.get(position).getReceivedSubscriber(), items.get(position).getNeededSubscriber());
        viewHolder.binding.ordersText.setText(text);
        viewHolder.binding.titleText.setText(items.get(position).getChannelName());
        // The app logo is shown while the thumbnail loads and stays if loading fails.
        Glide.with(context).load(items.get(position).getThumbnailUrl()).error(R.drawable.applogo).placeholder(R.drawable.applogo).into(viewHolder.binding.orderLikePost);

        BubbleConfigBuilder configBuilder = viewHolder.binding.orderLikeSeekBar.getConfigBuilder();
        // Set both counts before build() is called, so the update sees the new values.
        configBuilder.max(items.get(position).getNeededSubscriber());
        configBuilder.progress(items.get(position).getReceivedSubscriber());
        // update the config
        configBuilder.build();
        // Disabled so the user cannot drag the bar; it only displays progress.
        viewHolder.binding.orderLikeSeekBar.setEnabled(false);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SubscriberViewHolder extends RecyclerView.ViewHolder{

        public final CampaignOrderItemBinding binding;

        public SubscriberViewHolder(CampaignOrderItemBinding binding) {
            super(binding.rootLayout);
            this.binding=binding;
        }
    }
}

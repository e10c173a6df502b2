/*
 * Shows video view orders in a RecyclerView, one row per ViewStatusItem. Each row shows the video
 * name, the thumbnail and a "Seen by X out of Y" line, and uses a disabled bubble seek bar as a
 * gauge from received to needed views. The adapter keeps the caller's list by reference, so
 * changes to it show up after a notify call.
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

public class ViewStatusAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<GetProfileResponse.ViewStatusItem> items;


    public ViewStatusAdapter(Context context,ArrayList<GetProfileResponse.ViewStatusItem> items) {
        this.context = context;
        this.items=items;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated unattached (false) because RecyclerView attaches holder views
        // itself; the inflater is taken from the adapter's context.
        CampaignOrderItemBinding binding = CampaignOrderItemBinding.inflate((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),parent,false);
        return new ViewStatusViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ViewStatusViewHolder instances come from onCreateViewHolder, so this cast holds.
        ViewStatusViewHolder viewHolder = (ViewStatusViewHolder) holder;
        // For 40 received out of 100 needed, the row reads "Seen by 40 out of 100".
        String text=String.format("Seen by %s out of %s",items.get(position).getReceivedViews(),items.get(position).getNeededViews());
        viewHolder.binding.ordersText.setText(text);
        viewHolder.binding.titleText.setText(items.get(position).getVideoName());
        // The app logo serves as both placeholder and error image for the thumbnail.
        Glide.with(context).load(items.get(position).getThumbnailUrl()).error(R.drawable.applogo).placeholder(R.drawable.applogo).into(viewHolder.binding.orderLikePost);

        BubbleConfigBuilder configBuilder = viewHolder.binding.orderLikeSeekBar.getConfigBuilder();
        // Set both counts before build() is called, so the update sees the new values.
        configBuilder.max(items.get(position).getNeededViews());
        configBuilder.progress(items.get(position).getReceivedViews());
        // update the config
        configBuilder.build();
        // The bar is a read-only gauge; disabling it blocks touch changes.
        viewHolder.binding.orderLikeSeekBar.setEnabled(false);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewStatusViewHolder extends RecyclerView.ViewHolder{

        public final CampaignOrderItemBinding binding;

        public ViewStatusViewHolder(CampaignOrderItemBinding binding) {
            super(binding.rootLayout);
            this.binding=binding;
        }
    }
}

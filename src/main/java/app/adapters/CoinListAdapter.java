/*
 * Binds a list of coin packages to card rows and makes each card tappable through ScaleController
 * with a BuyCoinClickListener for its row. Each row shows the package's text and its price with a
 * dollar sign in front. Rows are inflated from coin_layout, and their child views are looked up
 * once into a CardPairBinding kept by the view holder. The listener field is read by
 * BuyCoinClickListener, which expects it to be the buying fragment.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardPairBinding;
import app.callbacks.ActionMarker;
import app.ui.touch.ScaleController;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.alrovia.videoview.R;
import com.alrovia.videoview.model.GetCoinListResponse;

import java.util.ArrayList;

public class CoinListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The adapter reads this list directly, so whoever changes it has to call one of the
     * RecyclerView notify methods afterwards.
     */
    public ArrayList<GetCoinListResponse.CoinListItem> items;
    public ActionMarker listener;

    public CoinListAdapter(Context context, ArrayList<GetCoinListResponse.CoinListItem> items, ActionMarker listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinViewHolder viewHolder = (CoinViewHolder) holder;
        viewHolder.binding.secondText.setText(this.items.get(position).getText());
        // The price is formatted with %s, so a price of 4.99 shows as "$4.99" with no rounding and
        // no locale-specific currency format.
        viewHolder.binding.firstText.setText(String.format("$%s", this.items.get(position).getPrice()));
        // A new click listener is attached on every bind and captures the position at bind time;
        // the click handler checks that index again against the fragment's list.
        ScaleController.attach(viewHolder.binding.secondCard).setClickListener(new BuyCoinClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.coin_layout, parent, false);
        // The inflated root is itself the card, so it is passed to CardPairBinding twice, once for
        // each card slot.
        MaterialCardView card = (MaterialCardView) v;
        // As in the payment dialog, missingId holds the id of the lookup in progress, so the
        // NullPointerException below names the view that was not found.
        int missingId = R.id.price;
        MaterialTextView priceText = (MaterialTextView) v.findViewById(R.id.price);
        if (priceText != null) {
            missingId = R.id.txt;
            MaterialTextView text = (MaterialTextView) v.findViewById(R.id.txt);
            if (text != null) {
                CardPairBinding binding = new CardPairBinding(card, card, priceText, text);
                return new CoinViewHolder(binding);
            }
        }
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static class CoinViewHolder extends RecyclerView.ViewHolder {
        public final CardPairBinding binding;

        public CoinViewHolder(CardPairBinding binding) {
            // The holder's item view is firstCard, which is the inflated root card.
            super(binding.firstCard);
            this.binding = binding;
        }
    }
}

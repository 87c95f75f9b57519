/*
 * Binds a mixed list of dictionary entries and native ads to RecyclerView rows. getItemViewType
 * picks the row kind from each element's runtime type, and onCreateViewHolder inflates the layout
 * for that kind. onBindViewHolder then casts the element back and fills the holder. The list is
 * kept by reference, not copied, so the caller's order of entries and ads is the order of the
 * rows.
 */
package com.velveren.dictionary.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.velveren.dictionary.Data.DicItems;
import com.velveren.dictionary.R;

import java.util.List;

/**
 * Rows of one letter's entries, with native ads mixed in: each row is a DicItems or a
 * UnifiedNativeAd, told apart by type.
 */
public class DicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any element that is not a UnifiedNativeAd counts as WORD. Every non-ad element must
     * therefore be a DicItems, since onBindViewHolder casts it to that type.
     */
    private static final int WORD = 0;
    private static final int AD = 1;

    private List<Object> items;
    private Context context;

    public DicAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof UnifiedNativeAd ? AD : WORD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == AD) {
            return new UnifiedNativeAdViewHolder(inflater.inflate(R.layout.ad_unified, parent, false));
        }
        return new WordHolder(inflater.inflate(R.layout.dic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This tests the holder rather than the element, so it relies on onCreateViewHolder having
        // built this holder from the same position's view type.
        if (holder instanceof UnifiedNativeAdViewHolder) {
            UnifiedNativeAd ad = (UnifiedNativeAd) items.get(position);
            UnifiedNativeAdView adView = ((UnifiedNativeAdViewHolder) holder).getAdView();
            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            ((TextView) adView.getBodyView()).setText(ad.getBody());
            ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
            // The ad is handed to its view only after the headline, body and call-to-action views
            // hold its text.
            adView.setNativeAd(ad);
            return;
        }
        DicItems item = (DicItems) items.get(position);
        WordHolder word = (WordHolder) holder;
        word.enW.setText(item.getEnW());
        word.bnW.setText(item.getBnW());
        showLine(word.syn, "Synonyms: ", item.getsE());
        showLine(word.ant, "Antonyms: ", item.getaE());
    }

    /**
     * An empty field hides the whole line: "" gives no label and GONE, while "Mother" gives
     * "Antonyms: Mother" and VISIBLE. Both text and visibility are set on every bind because a
     * recycled holder keeps the previous row's state.
     */
    private static void showLine(TextView view, String label, String text) {
        view.setText(text.length() > 0 ? label + text : "");
        view.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four text views once per inflated row, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    static class WordHolder extends RecyclerView.ViewHolder {
        TextView enW, bnW, syn, ant;

        WordHolder(View view) {
            super(view);
            enW = view.findViewById(R.id.itemEnW);
            bnW = view.findViewById(R.id.itemBnW);
            syn = view.findViewById(R.id.itemSyn);
            ant = view.findViewById(R.id.itemAnt);
        }
    }
}

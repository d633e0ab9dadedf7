/*
 * Supplies one pager page per HelpImages value, each inflated from a single layout that shows that
 * value's drawable. setDataForHelpAdapter must be called before the adapter is used, since
 * getItemCount reads the array's length.
 */
package net.telvino.operator.screens.screen_help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telvino.operator.R;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {

    private HelpImages[] values;
    private Context context;

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_help, parent, false);
        // Stored on the adapter so HelpViewHolder.bind can resolve drawables. It is set before any
        // bind runs, because a holder is always created before it is bound.
        context = parent.getContext();
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        holder.bind(values[position]);
    }

    @Override
    public int getItemCount() {
        return values.length;
    }

    public void setDataForHelpAdapter(HelpImages[] values) {
        this.values = values;
    }

    /**
     * Non-static so that bind can reach the adapter's stored context.
     */
    public class HelpViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_screenshot)
        ImageView ivScreenShoot;

        public HelpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(HelpImages helpImages) {
            ivScreenShoot.setImageDrawable(helpImages.getDrawable(context));
        }

    }

}

/*
 * Shows languages in a RecyclerView, with a native and an English name on each row. Tapping a row
 * toasts the English name and sends that language's type to the tagger through the shared
 * ServerStore game manager. setTypeLanguages replaces the contents by clearing and refilling the
 * same list. The click handler uses the adapter's context field, which is captured when a row is
 * created.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.enums.TypeLanguages;
import net.telvino.operator.proto_communication.ServerStore;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    /**
     * A single list instance, refilled in place rather than replaced.
     */
    List<TypeLanguages> typeLanguages = new ArrayList<>();
    private Context context;
    public LanguageAdapter() {

    }

    /**
     * Copies the caller's elements. An empty argument leaves the adapter with no rows.
     */
    public void setTypeLanguages(List<TypeLanguages> typeLanguages) {
        this.typeLanguages.clear();
        this.typeLanguages.addAll(typeLanguages);
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_dialog_item, parent, false);
        // Every new row overwrites this with its view's context. The toast in onRootItemClick
        // reads it.
        context = view.getContext();
        return new LanguageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        // Each bind reassigns the holder's language, so a recycled holder acts on the row it now
        // shows.
        holder.bindLanguage(typeLanguages.get(position));
    }

    @Override
    public int getItemCount() {
        return typeLanguages.size();
    }

    class LanguageHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cl_language) View view;
        @BindView(R.id.tv_language_name_english) TextView tvEngNameLanguage;
        @BindView(R.id.tv_language_name_native) TextView tvNativeNameLanguage;

        /**
         * The language last bound. The click handler reads it, so a tap always refers to the
         * displayed language.
         */
        private TypeLanguages typeLanguages;

        public LanguageHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the @OnClick handler through
            // LanguageAdapter$LanguageHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }

        public void bindLanguage(TypeLanguages language)
        {
            this.typeLanguages = language;
            tvNativeNameLanguage.setText(language.getNativeNameLanguage());
            tvEngNameLanguage.setText(language.getEngNameLanguage());
        }

        /**
         * Shows a short toast with the English name, then asks the game manager to send this
         * language's type to the tagger.
         */
        @OnClick(R.id.cl_language) void onRootItemClick()
        {
            Toast.makeText(context, typeLanguages.getEngNameLanguage(), Toast.LENGTH_SHORT).show();
            ServerStore.getInstance().getGameManager().sendLanguageToTagger(typeLanguages.getTypeLanguage());
        }
    }
}

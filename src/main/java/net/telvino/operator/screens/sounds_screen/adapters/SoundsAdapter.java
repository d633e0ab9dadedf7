/*
 * Shows a list of sound types in a RecyclerView, one row each with a display name and a file name,
 * and reports a row tap to a single playback callback. setSoundsList replaces the adapter's own
 * list and redraws every row. onBindViewHolder passes each entry to its holder, which keeps it for
 * its click handler. onCreateViewHolder stores the inflater's context, and bindSound later uses it
 * to resolve string resources. The callback must be set through setISimpleSoundPlay before any row
 * is tapped.
 */
package net.telvino.operator.screens.sounds_screen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.enums.TypeSounds;
import net.telvino.operator.screens.sounds_screen.ISimpleSoundPlay;

public class SoundsAdapter extends RecyclerView.Adapter<SoundsAdapter.SoundsViewHolder> {

    private ISimpleSoundPlay iSimpleSoundPlay;
    private Context context;
    /**
     * The adapter's own list: setSoundsList copies the caller's elements into it, so later changes
     * to the caller's list only show after another setSoundsList call.
     */
    private List<TypeSounds> soundsList = new ArrayList<>();

    @NonNull
    @Override
    public SoundsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sound, parent, false);
        context = view.getContext();
        return new SoundsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SoundsViewHolder holder, int position) {
        holder.bindSound(soundsList.get(position));
    }

    @Override
    public int getItemCount() {
        return soundsList.size();
    }

    public void setSoundsList(List<TypeSounds> soundsList) {
        this.soundsList.clear();
        this.soundsList.addAll(soundsList);
        notifyDataSetChanged();
    }

    class SoundsViewHolder extends RecyclerView.ViewHolder {
        SoundsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_item_sounds_name)
        AppCompatTextView tvSoundsName;
        @BindView(R.id.tv_item_sounds_name_file)
        AppCompatTextView tvSoundsNameFile;
        @BindView(R.id.iv_item_sounds)
        AppCompatImageView ivSounds;
        private TypeSounds typeSounds;

        public void bindSound(TypeSounds sound) {
            typeSounds = sound;
            tvSoundsName.setText(MessageFormat.format("{0}", context.getString(sound.getNameSoundForList())));
            tvSoundsNameFile.setText(MessageFormat.format("{0}.wav", TypeSounds.getCurrentLanguageSound(sound)));
        }

        @OnClick(R.id.cl_item_sounds)
        void onSoundClick() {
            // Plays the same value that bindSound shows before the ".wav" suffix, so the shown
            // file name and the played sound come from one lookup.
            SoundsAdapter.this.iSimpleSoundPlay.onSimpleSoundPlay(TypeSounds.getCurrentLanguageSound(typeSounds));
        }
    }

    public void setISimpleSoundPlay(ISimpleSoundPlay iSimpleSoundPlay) {
        this.iSimpleSoundPlay = iSimpleSoundPlay;
    }

}

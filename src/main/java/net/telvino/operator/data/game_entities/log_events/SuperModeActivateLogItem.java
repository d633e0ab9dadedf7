/*
 * Log entry for a supermode activation that keeps the whole TaggerKit rather than a name or team,
 * together with the Tagger.SpModSpecies value given at construction.
 */
package net.telvino.operator.data.game_entities.log_events;

import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.proto_communication.proto_messages.Tagger;

public class SuperModeActivateLogItem extends  BaseLogItem {
    private TaggerKit mTagger;
    private Tagger.SpModSpecies currentSpecie;

       public SuperModeActivateLogItem(TaggerKit tagger, LogEvent event, Tagger.SpModSpecies specie) {
        mTagger = tagger;
        super.setEvent(event);
        currentSpecie = specie;
    }

    public TaggerKit getTaggerKit() {
        return mTagger;
    }

    /**
     * Returns the species exactly as it was passed in, with no null check.
     */
    public Tagger.SpModSpecies getCurrentSpecie() {
        return currentSpecie;
    }
}

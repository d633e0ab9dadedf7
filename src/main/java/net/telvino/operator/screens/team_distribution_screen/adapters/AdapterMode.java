package net.telvino.operator.screens.team_distribution_screen.adapters;

/**
 * How TaggerMapper builds an adapter list: DEFAULT keeps every kit given, RANDOM_DRAFT drops the
 * kits that are offline.
 */
public enum AdapterMode {
    DEFAULT,
    /**
     * RANDOM_DRAFT leaves out kits that are offline.
     */
    RANDOM_DRAFT
}

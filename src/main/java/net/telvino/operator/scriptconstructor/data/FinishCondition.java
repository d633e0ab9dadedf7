package net.telvino.operator.scriptconstructor.data;

/**
 * An enum which has all possible game finish conditions.
 */
public enum FinishCondition {

    /**
     * Types of condition that can end a game.
     */
    TIME_LIMIT,
    CP_CAPTURE_LIMIT,
    TEAM_SCORE_LIMIT,
    PLAYER_SCORE_LIMIT,
    BASE_CAPTURE_LIMIT,
    ONE_MAN_STANDING
}

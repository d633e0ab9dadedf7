/*
 * Difficulty levels, each carrying an int code equal to its declaration position.
 */
package net.telvino.operator.data.game_entities.scripts;

public enum DifficultType {
    EASY(0),
    MEDIUM(1),
    HARD(2);

    int val;

    DifficultType(int val) {
        this.val = val;
    }
}

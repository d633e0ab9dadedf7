package net.telvino.operator.data.game_entities.playlist;

/**
 * One music file of a playlist: its file name, full path and position in the playlist. Lists of
 * sound models sort by order, lowest first.
 */
public class SoundModel implements Comparable<SoundModel> {

    private String name;
    private String path;
    private int order;

    public SoundModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int compareTo(SoundModel other) {
        // Integer.compare avoids the overflow a subtraction could give. Equal orders compare as 0,
        // and List.sort keeps such items in their current order.
        return Integer.compare(order, other.order);
    }
}

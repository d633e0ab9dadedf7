// Stand-in for android.support.v4.media.session.MediaSessionCompat (androidx.media, not served): a
// media session that only keeps its tag and active state and hands out a token naming it; it does
// not register with the system, so no media buttons reach the app.
package android.support.v4.media.session;

import android.content.Context;

public class MediaSessionCompat {
    private final Token token;
    private boolean active;

    /**
     * Unlike the library, it accepts a null context and an empty tag.
     */
    public MediaSessionCompat(Context context, String tag) {
        token = new Token(tag);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public Token getSessionToken() {
        return token;
    }

    public static final class Token {
        private final String tag;

        Token(String tag) {
            this.tag = tag;
        }

        @Override
        public String toString() {
            return "MediaSessionCompat.Token(" + tag + ")";
        }
    }
}

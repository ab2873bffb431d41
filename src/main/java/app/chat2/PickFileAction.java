package app.chat2;

import y1.o_2;

import of.a_2;

import Ye.J_2;

/**
 * Launches the stored launcher with the value from app.ui.compose2.S_2.q() for kind 0, and with a
 * fixed MIME type list for any other kind.
 */
public final class PickFileAction implements a_2 {
    public final int kind;
    public final w1.m_2 launcher;
    public PickFileAction(w1.m_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                o_2 mediaType = app.ui.compose2.S_2.q();
                launcher.a(mediaType);
                return J_2.a;
            default:
                // The array allows PDF documents and images of any subtype.
                String[] mimeTypes = {"application/pdf", "image/*"};
                launcher.a(mimeTypes);
                return J_2.a;
        }
    }
}

package app.chat2;

import y1.o_2;

import of.a_2;

import Ye.J_2;

/**
 * Launches the stored launcher with either the value from app.ui.compose2.S_2.q() or a fixed list
 * of MIME types, chosen by kind. Kinds 0 and any value other than 1 use the S_2.q() value.
 */
public final class PickDocumentAction implements a_2 {
    public final int kind;
    public final w1.m_2 launcher;
    public PickDocumentAction(w1.m_2 launcher, int kind) {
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
            case 1:
                // Kind 1 offers PDF documents together with any image subtype through the image
                // wildcard.
                String[] mimeTypes = {"application/pdf", "image/*"};
                launcher.a(mimeTypes);
                return J_2.a;
            default:
                o_2 defaultMediaType = app.ui.compose2.S_2.q();
                launcher.a(defaultMediaType);
                return J_2.a;
        }
    }
}

/*
 * Value holder for one file whose equality and hash depend only on that file; toString reports a
 * fixed page count and spacing.
 */
package app.ui.screens;

import java.io.File;

import state.StateRestorer;

public final class PdfPage {
    public final File file;

    public PdfPage(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfPage)) {
            return false;
        }
        PdfPage pdfPage = (PdfPage) obj;
        File otherFile = pdfPage.file;
        if (!this.file.equals(otherFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The file's hash times 31 is mixed through combineHash with 1 and 31, then
        // Integer.hashCode(0), which is 0, is added, so the result equals the combined hash.
        int hash = StateRestorer.combineHash(1, this.file.hashCode() * 31, 31);
        return Integer.hashCode(0) + hash;
    }

    @Override
    public final String toString() {
        return "PdfPage(file=" + this.file + ", numberPages=1, spaceBetweenPages=0)";
    }
}

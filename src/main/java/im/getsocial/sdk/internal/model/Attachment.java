/*
 * Represents an attachment with no fields: every Attachment equals every other Attachment, and
 * hashCode returns one constant to stay consistent with that.
 */
package im.getsocial.sdk.internal.model;

public final class Attachment {

    public Attachment() {
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof Attachment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1210879623;
    }

    @Override
    public final java.lang.String toString() {
        // Prints three names, each with the literal text null, since the class holds no fields.
        return "THAttachment{" + "imageUrl=" + null + ", videoUrl=" + null + ", gifUrl=" + null +  "}";
    }

}

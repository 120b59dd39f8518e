/*
 * Review-write event carrying the list of files to register, with value semantics. Equality, hash
 * and string form all derive from fileList alone.
 */
package app.page.handlers;

import java.util.ArrayList;

import kr.co.quavorix.brandi_app.app.page.review_write_act.ReviewWriteEvent;

public final class OnClickRegisterEvent extends ReviewWriteEvent {
    public final ArrayList fileList;

    public OnClickRegisterEvent(ArrayList fileList) {
        this.fileList = fileList;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once. Otherwise, equality needs the same class and equal
        // lists.
        if (this != other) {
            if (other instanceof OnClickRegisterEvent) {
                OnClickRegisterEvent event = (OnClickRegisterEvent) other;
                // fileList must be non-null, or equals and hashCode throw NullPointerException.
                if (this.fileList.equals(event.fileList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.fileList.hashCode();
    }

    @Override
    public String toString() {
        // Uses the list's own string form, e.g. OnClickRegisterEvent(fileList=[a, b]).
        return "OnClickRegisterEvent(fileList=" + this.fileList + ")";
    }
}

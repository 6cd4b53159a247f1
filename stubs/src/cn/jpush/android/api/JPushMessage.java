// Stand-in for JPush Android SDK (not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

/** Result of an alias or tag operation, as handed to JPushMessageReceiver. */
public class JPushMessage {

    private String alias;
    private Set<String> tags;
    private int errorCode;
    private int sequence;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}

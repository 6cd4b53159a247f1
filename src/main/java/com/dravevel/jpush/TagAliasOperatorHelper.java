/*
 * Holds one stateless shared instance. handleAction reads a TagAliasBean and forwards the matching
 * call to the push SDK's JPushInterface, passing the sequence number through unchanged. Alias
 * requests support only set and delete. Tag requests support add, set, delete and clean, and any
 * other action value is ignored.
 */
package com.dravevel.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * Sets, adds, deletes and cleans the push alias or tags of this device. A TagAliasBean says
 * which (aliasAction) and how (action).
 */
public class TagAliasOperatorHelper {
    /**
     * These values are compared against TagAliasBean.action.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;

    /**
     * Created eagerly; it has no fields, so sharing it across callers carries no state.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // A null bean is silently ignored, and no SDK call is made.
        if (bean == null) {
            return;
        }
        // For alias requests, ACTION_ADD and ACTION_CLEAN fall through to the return and do
        // nothing.
        if (bean.isAliasAction) {
            if (bean.action == ACTION_SET) {
                JPushInterface.setAlias(context, sequence, bean.alias);
            } else if (bean.action == ACTION_DELETE) {
                JPushInterface.deleteAlias(context, sequence);
            }
            return;
        }
        switch (bean.action) {
            case ACTION_ADD:
                JPushInterface.addTags(context, sequence, bean.tags);
                break;
            case ACTION_SET:
                JPushInterface.setTags(context, sequence, bean.tags);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteTags(context, sequence, bean.tags);
                break;
            case ACTION_CLEAN:
                JPushInterface.cleanTags(context, sequence);
                break;
            // Unknown action values are dropped without a call or error.
            default:
                break;
        }
    }

    public static class TagAliasBean {
        /**
         * The fields are package-private with setters only, and handleAction reads them directly.
         * An unset action is 0, which matches no constant, so nothing happens.
         */
        int action;
        Set<String> tags;
        String alias;
        boolean isAliasAction;

        public void setAction(int action) {
            this.action = action;
        }

        public void setTags(Set<String> tags) {
            this.tags = tags;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setAliasAction(boolean aliasAction) {
            isAliasAction = aliasAction;
        }
    }
}

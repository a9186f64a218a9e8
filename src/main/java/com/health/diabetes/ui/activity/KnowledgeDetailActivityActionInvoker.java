/*
 * Lets around advice on this detail screen's click resume the real body through proceed; no view
 * is captured, so state holds two slots.
 */
package com.health.diabetes.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs KnowledgeDetailActivity.onViewClickedBody on the state packed as activity, join point.
 */
public class KnowledgeDetailActivityActionInvoker extends AroundClosure {
    public KnowledgeDetailActivityActionInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be the activity and slot 1 the join point, or a cast throws.
        KnowledgeDetailActivity.onViewClickedBody((KnowledgeDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}

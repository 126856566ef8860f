/*
 * Listener that acts when a scene transition completes. It removes the transition from the list
 * kept for its scene root and then detaches itself from that transition.
 */
package unnamed;

import java.util.ArrayList;

public class SceneTransitionListener extends NoOpListener {
    public final SimpleMap sceneMap;
    public final SceneTransitions.SceneRootListener transitionFactory;

    public SceneTransitionListener(SceneTransitions.SceneRootListener rootListener, SimpleMap map) {
        this.transitionFactory = rootListener;
        this.sceneMap = map;
    }

    @Override
    public final void onComplete(SceneTransition transition) {
        ((ArrayList) this.sceneMap.getOrDefault(this.transitionFactory.sceneRoot, null)).remove(transition);
        // Detaching means later events from this transition no longer reach this listener.
        transition.removeListener(this);
    }
}

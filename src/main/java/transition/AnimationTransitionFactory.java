/*
 * Builds Glide transitions that play an animation, but returns NoTransition for results served
 * from the memory cache or for any resource that is not the first. The animation comes from a
 * g_2.a_2 factory, made either from a ready Animation instance or from an animation resource id
 * loaded per Context. One g_2 transition is created on the first qualifying call and reused for
 * every later one.
 */
package transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public class AnimationTransitionFactory<R> implements TransitionFactory<R> {
    public final g_2.a_2 animationFactory;
    public Transition<R> cachedTransition;
    
    public AnimationTransitionFactory(Animation animation) {
        this(new InstanceAnimationFactory(animation));
    }

    public AnimationTransitionFactory(int animationId) {
        this(new ResourceAnimationFactory(animationId));      
    }
    
    public AnimationTransitionFactory(g_2.a_2 animationFactory) {
        this.animationFactory = animationFactory;
    }
    
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache hits and later resources get NoTransition, so cached images appear without
        // animating.
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.get();
        }
        
        // Created lazily and then shared by every later qualifying build call.
        if (cachedTransition == null) {
            cachedTransition = new g_2<>(animationFactory);
        }
        return cachedTransition;
    }

    public static class ResourceAnimationFactory implements g_2.a_2 {
        public final int animationId;

        public ResourceAnimationFactory(int animationId) {
            this.animationId = animationId;
        }

        @Override
        public Animation build(Context context) {
            // AnimationUtils builds a new Animation from the resource on each call.
            return AnimationUtils.loadAnimation(context, animationId);
        }
    }

    public static class InstanceAnimationFactory implements g_2.a_2 {
        public final Animation animation;

        public InstanceAnimationFactory(Animation animation) {
            this.animation = animation;
        }

        @Override
        public Animation build(Context context) {
            // Returns the same Animation object on each call, so every use shares one instance.
            return animation;
        }
    }
}

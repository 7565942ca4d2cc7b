package teltetia.apps.gunsanimatedweapons;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

public abstract class CustomAnimationDrawableNew extends AnimationDrawable {
    /** Handles the animation callback. */
    Handler mAnimationHandler;
    
    public CustomAnimationDrawableNew(AnimationDrawable aniDrawable) {
    	// Marks the source as one-shot, then copies each frame and its duration into this drawable
    	// in order.
    	aniDrawable.setOneShot(true);
    	/* Add each frame to our animation drawable */
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++)
                this.addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
}
    @Override
    public void start() {
        super.start();
        // Report the end of the animation once all frames have played
        mAnimationHandler = new Handler();
        mAnimationHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                        onAnimationFinish();
                }
        }, getTotalDuration_2());
    }
    
    /**
     * Gets the total duration of all frames.
     *  
     * @return The total duration.
     */
    public int getTotalDuration_2() {
        // The total is the sum of the frame durations, for example 3 frames of 50 ms give 150.
        // With no frames it is 0, and the finish callback is posted with no delay.
        int iDuration = 0;

        for (int i = 0; i < this.getNumberOfFrames(); i++) {
                iDuration += this.getDuration(i);
        }

        return iDuration;
    }

    /**
     * This method is called when the animation finishes.
     */
	abstract void onAnimationFinish();
}

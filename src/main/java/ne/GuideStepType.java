package ne;

/**
 * The check the TTS guide is on: an engine installed (STEP1), then the engine speaking the app's
 * language (STEP2); DONE when both passed.
 */
public enum GuideStepType {
    STEP1,
    STEP2,
    DONE
}

/*
 * Declares one boolean query that is prefixed clockworkdev.
 */
package edn.stratodonut.tallyho.mixinducks;

public interface TweakMouseHandlerDuck {
    boolean clockworkdev$isActive();
}

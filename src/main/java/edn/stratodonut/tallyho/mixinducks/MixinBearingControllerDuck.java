/*
 * Declares one setter that takes whether something faces a negative direction.
 */
package edn.stratodonut.tallyho.mixinducks;

public interface MixinBearingControllerDuck
{
   void tyh$updateIsFacingNegativeDirection(boolean isFacingNegative);
}

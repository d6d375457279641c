/*
 * Declares a setter for a named float uniform, chosen by an int index.
 */
package edn.stratodonut.tallyho.mixinducks;

public interface MixinPostChainDuck
{
   void tyh$setUniformFloat(int index, String name, float value);
}

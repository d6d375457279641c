/*
 * Declares one accessor for a Create StructureTransform.
 */
package edn.stratodonut.tallyho.mixinducks;

import com.simibubi.create.content.contraptions.StructureTransform;

public interface MixinAbstractContraptionEntityDuck
{
   StructureTransform getStructureTransform();
}

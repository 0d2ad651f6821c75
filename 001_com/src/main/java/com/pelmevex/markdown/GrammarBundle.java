package com.pelmevex.markdown;

import io.noties.prism4j.annotations.PrismBundle;

/**
 * Asks prism4j's bundler for GrammarLocatorDef, the grammars that code blocks are highlighted with.
 */
@PrismBundle(includeAll = true, grammarLocatorClassName = ".GrammarLocatorDef")
class GrammarBundle {
}

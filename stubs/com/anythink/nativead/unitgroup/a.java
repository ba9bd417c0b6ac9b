// Stand-in for the AnyThink (TopOn) SDK's base native ad class (obfuscated name kept: renderers
// are typed on it).
package com.anythink.nativead.unitgroup;

public abstract class a {
}

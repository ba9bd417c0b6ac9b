// Stand-in for the AnyThink (TopOn) SDK's app setting (obfuscated name kept); the app reads none of its members.
package com.anythink.core.c;

public class a {
}

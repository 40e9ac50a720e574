// Stand-in for Pixelmon's Choice: a reply a dialogue can offer (none are offered here).
package com.pixelmonmod.pixelmon.api.dialogue;

public class Choice {
}

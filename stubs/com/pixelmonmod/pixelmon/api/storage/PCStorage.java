// Stand-in for Pixelmon's PCStorage: a player's PC.
package com.pixelmonmod.pixelmon.api.storage;

public class PCStorage extends PokemonStorage {
}

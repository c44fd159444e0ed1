// Stand-in for net.minecraftforge.common.capabilities.CapabilityDispatcher (Forge 36), written for this project's calls.
package net.minecraftforge.common.capabilities;

/**
 * This class is empty in this stub, unlike Forge's, which forwards capability lookups to its
 * providers and serializes them.
 */
public final class CapabilityDispatcher {
}

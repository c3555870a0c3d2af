// Stand-in for Forge's Capability, not Forge's code: a kind of service a block entity may offer.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}

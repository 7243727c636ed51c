// Stand-in for Catnip's SpriteShiftEntry.
package net.createmod.catnip.render;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class SpriteShiftEntry {
    private final TextureAtlasSprite target;

    public SpriteShiftEntry(TextureAtlasSprite target) { this.target = target; }
    public TextureAtlasSprite getTarget() { return target; }
}

// Stand-in for Blaze3D's RenderPipeline: named only, as the recorded frame shows no pixels.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}

package app.gl.filter;

import android.opengl.GLES20;

import f.u.b.w.a;
import f.u.b.w.f_2;
import f.u.c.a.d_2;

/**
 * Snaps each texture coordinate down to the corner of its block, so every pixel in a block shows
 * one sampled color; alpha is always 1.
 */
public class PixelateFilter extends a implements f_2 {

    /**
     * The block edge in texture units is pixelSize * imageSizeFactor, e.g. 10 * 0.0013888889 is
     * about 0.0139, which is 1/72 of the texture.
     */
    public float pixelSize = 1;
    public int pixelLocation = -1;
    /**
     * Set through b(), so d() and b() change block size and scale separately.
     */
    public float imageSizeFactor = 0.0013888889f;
    public int imageSizeFactorLocation = -1;

    @Override
    public String g() {
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision highp float;\n" +
                "varying highp vec2 vTextureCoord;\n" +
                "uniform float imageSizeFactor;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform float pixel;\n" +
                "void main()\n" +
                "{\n" +
                "    vec2 uv  = vTextureCoord.xy;\n" +
                "    float dx = pixel * imageSizeFactor;\n" +
                "    float dy = pixel * imageSizeFactor;\n" +
                "    vec2 coord = vec2(dx * floor(uv.x / dx), dy * floor(uv.y / dy));\n" +
                "    vec3 tc = texture2D(sTexture, coord).xyz;\n" +
                "    gl_FragColor = vec4(tc, 1.0);\n" +
                "}";
    }

    @Override
    public void i(int program) {
        super.i(program);
        pixelLocation = GLES20.glGetUniformLocation(program, "pixel");
        d_2.c(pixelLocation, "pixel");
        imageSizeFactorLocation = GLES20.glGetUniformLocation(program, "imageSizeFactor");
        d_2.c(imageSizeFactorLocation, "imageSizeFactor");
    }

    @Override
    public void k(long timestampUs, float[] texMatrix) {
        // Both uniforms are uploaded every draw, so new values take effect on the next frame.
        super.k(timestampUs, texMatrix);
        GLES20.glUniform1f(pixelLocation, pixelSize);
        d_2.b("glUniform1f");
        GLES20.glUniform1f(imageSizeFactorLocation, imageSizeFactor);
        d_2.b("glUniform1f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pixelLocation = -1;
        imageSizeFactorLocation = -1;
    }

    @Override
    public void d(float value) {
        pixelSize = value;
    }

    @Override
    public float h() {
        return pixelSize;
    }

    @Override
    public void b(float value) {
        imageSizeFactor = value;
    }

    @Override
    public float f() {
        return imageSizeFactor;
    }
}

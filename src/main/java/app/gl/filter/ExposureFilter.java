package app.gl.filter;

import android.opengl.GLES20;

import f.u.b.w.a;
import f.u.b.w.e_2;
import f.u.c.a.d_2;

/**
 * Brightens or darkens each pixel by a power of two of the exposure value, leaving alpha
 * untouched.
 */
public class ExposureFilter extends a implements e_2 {

    /**
     * The default of 1 doubles every color channel, 0 leaves the image unchanged and -1 halves it,
     * e.g. 0.3 becomes 0.6 at 1.
     */
    public float exposure = 1;
    public int exposureLocation = -1;

    @Override
    public String g() {
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform float exposure;\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 textureColor = texture2D(sTexture, vTextureCoord);\n" +
                "    gl_FragColor = vec4(textureColor.rgb * pow(2.0, exposure), textureColor.w);\n" +
                "}";
    }

    @Override
    public void i(int program) {
        super.i(program);
        exposureLocation = GLES20.glGetUniformLocation(program, "exposure");
        d_2.c(exposureLocation, "exposure");
    }

    @Override
    public void k(long timestampUs, float[] texMatrix) {
        super.k(timestampUs, texMatrix);
        // Uploaded on every draw, so a value set through d() takes effect on the next frame.
        GLES20.glUniform1f(exposureLocation, exposure);
        d_2.b("glUniform1f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exposureLocation = -1;
    }

    @Override
    public void d(float value) {
        exposure = value;
    }

    @Override
    public float h() {
        return exposure;
    }
}

/*
 * Brightens or darkens the camera frame in a fragment shader by scaling red, green and blue by 2
 * raised to the exposure value, leaving alpha as is. onCreate() finds the exposure uniform,
 * onPreDraw() uploads the Java field each frame, and parameter 1 reads and writes that field.
 */
package app.gl.filter;

import android.opengl.GLES20;

import com.otaliastudios.cameraview.filter.BaseFilter;
import com.otaliastudios.cameraview.filter.OneParameterFilter;
import com.otaliastudios.opengl.core.Egloo;

public class ExposureFilter extends BaseFilter implements OneParameterFilter {

    /**
     * Measured in stops: the default 1 doubles each channel (0.3 becomes 0.6), 0 leaves the frame
     * unchanged and -1 halves it.
     */
    public float exposure = 1;
    public int exposureLocation = -1;

    @Override
    public String getFragmentShader() {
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
    public void onCreate(int program) {
        super.onCreate(program);
        // Looked up only after super.onCreate() has set up the program, and checked before any
        // draw uses it.
        exposureLocation = GLES20.glGetUniformLocation(program, "exposure");
        Egloo.checkGlProgramLocation(exposureLocation, "exposure");
    }

    @Override
    public void onPreDraw(long timestampUs, float[] texMatrix) {
        super.onPreDraw(timestampUs, texMatrix);
        // Uploaded on every draw, so a value set through setParameter1() takes effect on the next
        // frame.
        GLES20.glUniform1f(exposureLocation, exposure);
        Egloo.checkGlError("glUniform1f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exposureLocation = -1;
    }

    @Override
    public void setParameter1(float value) {
        exposure = value;
    }

    @Override
    public float getParameter1() {
        return exposure;
    }
}

/*
 * Removes a haze from the camera frame in a fragment shader. It subtracts a haze level d from
 * every channel and rescales by 1/(1-d), where d grows linearly with the vertical texture
 * coordinate. onCreate() looks up the two uniforms, onPreDraw() uploads the Java fields each
 * frame, and onDestroy() forgets the locations. Parameter 1 maps to distance and parameter 2 to
 * slope.
 */
package app.gl.filter;

import android.opengl.GLES20;

import com.otaliastudios.cameraview.filter.BaseFilter;
import com.otaliastudios.cameraview.filter.TwoParameterFilter;
import com.otaliastudios.opengl.core.Egloo;

public class DehazeFilter extends BaseFilter implements TwoParameterFilter {

    public float distance = 0.2f;
    public int distanceLocation = -1;
    /**
     * Added per unit of vertical texture coordinate, so with distance 0.2 and slope 0.1 the haze
     * level is 0.2 at y 0 and 0.3 at y 1.
     */
    public float slope = 0;
    public int slopeLocation = -1;

    @Override
    public String getFragmentShader() {
        // Worked example: distance 0.2 and slope 0 give d 0.2, so a channel of 0.6 becomes
        // (0.6-0.2)/0.8 = 0.5, and alpha 1.0 stays (1.0-0.2)/0.8 = 1.0. Keep d below 1, since d of
        // 1 divides by zero.
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform samplerExternalOES sTexture;\n" +
                "uniform float distance;\n" +
                "uniform float slope;\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 color = vec4(1.0);\n" +
                "    float d = vTextureCoord.y * slope  +  distance;\n" +
                "    vec4 c = texture2D(sTexture, vTextureCoord);\n" +
                "    c = (c - d * color) / (1.0 -d);\n" +
                "    gl_FragColor = c;\n" +
                "}";
    }

    @Override
    public void onCreate(int program) {
        super.onCreate(program);
        distanceLocation = GLES20.glGetUniformLocation(program, "distance");
        slopeLocation = GLES20.glGetUniformLocation(program, "slope");
        Egloo.checkGlProgramLocation(distanceLocation, "distance");
        Egloo.checkGlProgramLocation(slopeLocation, "slope");
    }

    @Override
    public void onPreDraw(long timestampUs, float[] texMatrix) {
        // Both uniforms are sent on every draw, so changes through setParameter1() and
        // setParameter2() show on the next frame.
        super.onPreDraw(timestampUs, texMatrix);
        GLES20.glUniform1f(distanceLocation, distance);
        Egloo.checkGlError("glUniform1f");
        GLES20.glUniform1f(slopeLocation, slope);
        Egloo.checkGlError("glUniform1f");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        distanceLocation = -1;
        slopeLocation = -1;
    }

    @Override
    public void setParameter1(float value) {
        distance = value;
    }

    @Override
    public float getParameter1() {
        return distance;
    }

    @Override
    public void setParameter2(float value) {
        slope = value;
    }

    @Override
    public float getParameter2() {
        return slope;
    }
}

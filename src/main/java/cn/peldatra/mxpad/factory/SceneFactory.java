/*
 * Holds a list of SceneEntity. The list is null until it is set, and the setter stores the
 * caller's reference without copying it.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.entity.SceneEntity;

import java.util.List;

public class SceneFactory {

    private List<SceneEntity> mArraySceneList;

    public List<SceneEntity> getmArraySceneList() {
        return mArraySceneList;
    }

    public void setmArraySceneList(List<SceneEntity> mArraySceneList) {
        this.mArraySceneList = mArraySceneList;
    }
}

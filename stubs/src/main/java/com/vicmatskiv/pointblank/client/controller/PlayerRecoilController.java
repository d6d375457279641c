// Stand-in for Point Blank' PlayerRecoilController (not the mod's code): a type only.
package com.vicmatskiv.pointblank.client.controller;

public class PlayerRecoilController {
}

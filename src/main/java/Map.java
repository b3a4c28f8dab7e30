/*
 * Holds a track as a grid of 500-unit cells and renders it in 3D from a camera that follows the
 * car. Each MAP entry picks a row pattern from LINE, whose seven values mark each cell as road
 * (0), goal (1), an undrawn cell (2) or tree (3). draw renders only the rows near the camera, and
 * getTip repeats the same lookup for collision. init must run before draw, because it stores the
 * 3D context, fills the four shared Primitive meshes and adds the lights.
 */
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.graphics3d.Graphics3D;
import com.nttdocomo.ui.graphics3d.Light;
import com.nttdocomo.ui.graphics3d.Primitive;
import com.nttdocomo.ui.util3d.FastMath;
import com.nttdocomo.ui.util3d.Transform;
import com.nttdocomo.ui.util3d.Vector3D;

//地形の保持・描画を行うクラス
public class Map {
	//3D座標描画関連
	private Graphics3D g3;
	private Transform trans = new Transform();
	/**
	 * Eye and target share y=300, so the view stays level while draw moves them in x and z.
	 */
	private Vector3D position = new Vector3D(0f,300f,1000f);
	private Vector3D look = new Vector3D(0f,300f,0f);
	private Vector3D up = new Vector3D(0f,1f,0f);
	//各行で使うLINEの番号
	private static final int[] MAP = { 
		0,3,1,3,2,3,2,3,2,3,
		4,5,4,5,4,5,4,5,4,5,
		6,3,2,3,2,3,2,3,8,3,
		2,3,2,3,2,3,6,3,2,3,
		2,3,2,3,8,3,2,3,2,3,
		2,3,6,3,2,3,2,3,2,3,
		8,3,2,3,2,3,2,3,2,3,
		2,5,4,5,4,3,2,3,6,3,
		2,3,2,3,2,3,8,3,2,3,
		2,3,2,3,6,3,2,3,2,3,
		2,3,8,3,2,3,2,3,2,3,
		6,3,2,3,2,3,2,3,8,3,
		2,3,2,3,2,3,2,3,2,3,
		6,7,6,7,6,7,2,3,2,3,
		8,9,8,9,8,9,2,3,2,3,
		4,5,4,5,4,5,2,3,2,3,
		2,3,2,3,2,3,0 };
	//マップの描写に使う値
	private static final int[][] LINE = { 
		{ 3,2,3,2,3,2,3 },
		{ 3,1,1,1,1,1,3 },
		{ 3,0,0,0,0,0,3 },
		{ 2,0,0,0,0,0,2 },
		{ 2,3,0,0,0,3,2 },
		{ 2,2,0,0,0,2,2 },
		{ 2,2,2,3,0,0,3 },
		{ 2,2,2,2,0,0,2 },
		{ 3,0,0,3,2,2,2 },
		{ 2,0,0,2,2,2,2 } };
	//3D座標描画関連
	private Primitive tipRoad,tipGoal;
	/**
	 * Corners at ±260 make each tile 520 wide on a 500 grid, so neighbouring tiles overlap by 20
	 * units and leave no gaps.
	 */
	private static final int[] GROUND_QV = { -260,0,-260, -260,0,260, 260,0,260, 260,0,-260 };//四角形
	private Primitive tipTreeT;
	/**
	 * Eight triangles share the apex (0,400,0) over an octagon at y=100, which sits on top of the
	 * TREE_QV trunk.
	 */
	private static final int[] TREE_TV = { 
		0,400,0, 200,100,-100, 200,100,100,
		0,400,0, 100,100,-200, 200,100,-100,
		0,400,0, -100,100,-200, 100,100,-200,
		0,400,0, -200,100,-100, -100,100,-200,
		0,400,0, -200,100,100, -200,100,-100,
		0,400,0, -100,100,200, -200,100,100,
		0,400,0, 100,100,200, -100,100,200,
		0,400,0, 200,100,100, 100,100,200 }; //ピラミッド
	private Primitive tipTreeQ; //四角柱
	/**
	 * Only the four side faces of a 120-wide box from y=0 to y=100; there is no top or bottom
	 * face.
	 */
	private static final int[] TREE_QV = { 
		60,100,60, 60,100,-60, 60,0,-60, 60,0,60,
		60,100,-60, -60,100,-60, -60,0,-60, 60,0,-60,
		-60,100,-60, -60,100,60, -60,0,60, -60,0,-60,
		-60,100,60, 60,100,60, 60,0,60, -60,0,60, //側面
	};
	//※ローカル座標から3D空間へ変換するためのアフィン変換情報
	private Transform origin = new Transform();
	//マップの描画
	public void draw(int x,int z,int dir) {
		// カメラの位置を設定
		position.setX(x);
		position.setZ(z);
		// The target is 1400 units away, opposite the cos/sin of dir. RaceCanvas moves the car by
		// subtracting the same terms, so the camera faces the way the car drives.
		look.setX(position.getX() - 1400 * FastMath.cos(dir));
		look.setZ(position.getZ() - 1400 * FastMath.sin(dir));
		trans.lookAt(position, look, up);
		g3.setTransform(trans);
		//マップの描画（カメラと走行方向により描画範囲を変える）
		int start=z/500-10, end=z/500+6;
		// Picks the window of rows to render; for z=80000 the rows are 150..165, and with the
		// other branch 154..169, which the clamp cuts to 154..166.
		if(dir>180){
			start=z/500-6;
			end=z/500+10;
		}
		// Clamping keeps i inside MAP at both ends of the track.
		if(start<0) start=0;
		if(end>MAP.length) end=MAP.length;
		for(int i=start;i<end;i++){
			for(int j=0;j<7;j++){
				origin.setIdentity();
				// Cell (j,i) is centred at (j*500, 0, i*500), the same centre that getTip rounds
				// to.
				origin.translate(j*500, 0, i*500);	
				//地形を変える
				if(LINE[MAP[i]][j]==0) g3.renderObject3D(tipRoad, origin);
				else if(LINE[MAP[i]][j]==1) g3.renderObject3D(tipGoal, origin);
				else if(LINE[MAP[i]][j]==3){
					// A tree is a trunk and a crown at one origin; a cell with value 2 draws
					// nothing, so the 2D ground fill shows through.
					g3.renderObject3D(tipTreeT, origin);
					g3.renderObject3D(tipTreeQ, origin);
				}
			}
		}
		// Flushes once, after every row in the window has been queued.
		g3.flushBuffer();
	}
	//任意の座標にある地形を取得
	public int getTip(int x,int z){
		// Adding 250 rounds to the nearest cell centre; x=1500, z=80000 gives column 3 and
		// MAP[160]=2, so LINE[2][3] is 0 (road). Both indexes must stay inside LINE's 7 columns
		// and MAP's 167 entries, or an ArrayIndexOutOfBoundsException is thrown.
		return LINE[MAP[(z+250)/500]][(x+250)/500];
	}
	//マップの初期化
	public void init(Graphics graphics) {
		// The cast needs the passed Graphics to be a Graphics3D; draw reuses this stored
		// reference.
		g3 = (Graphics3D) graphics;
		trans.lookAt(position, look, up);
		g3.setTransform(trans);
		// A far plane of 5000 is ten rows, as deep as draw's row window reaches.
		g3.setPerspectiveView(10, 5000,90); // 前方クリッピング面, 奥方クリッピング面, 投影角
		
		{ //地形データの作成及び描画情報登録
			// 地面の描画データ
			tipRoad = new Primitive(4, 1024, 1);
			// Each primitive owns its own arrays; the shared coordinate tables are copied in
			// element by element.
			int[] qv = tipRoad.getVertexArray();
			for (int i = 0; i < GROUND_QV.length; i++) qv[i] = GROUND_QV[i];
			int[] qc = tipRoad.getColorArray();
			qc[0] = 0x00B4B4B4; //薄い灰色
			//ゴール
			tipGoal = new Primitive(4, 1024, 1);
			qv = tipGoal.getVertexArray();
			for (int i = 0; i < GROUND_QV.length; i++) qv[i] = GROUND_QV[i];
			qc = tipGoal.getColorArray();
			qc[0] = 0x00FF0000; //赤
			// 木の描画データ（上）
			tipTreeT = new Primitive(3, 1536, 8);
			int[] tv = tipTreeT.getVertexArray();
			for (int i = 0; i < TREE_TV.length; i++)tv[i] = TREE_TV[i];
			int[] tc=tipTreeT.getColorArray();
			tc[0]=0x001BC689;
			int[] tn=tipTreeT.getNormalArray();
			// Fills one normal of three ints per face, scaled by 4096.
			for(int i=0;i<8;i++){
				//法線ベクトルの座標を算出
				Vector3D vec=new Vector3D(FastMath.cos(45*i),0,-FastMath.sin(45*i));
				vec.normalize();
				tn[i*3+0] = (int)(vec.getX()*4096);
				tn[i*3+1] = (int)(vec.getY()*4096);
				tn[i*3+2] = (int)(vec.getZ()*4096);
			}
			//木の描画データ（幹）
			tipTreeQ = new Primitive(4, 1536, 4);
			qv = tipTreeQ.getVertexArray();
			for (int i = 0; i < TREE_QV.length; i++)qv[i] = TREE_QV[i];
			qc = tipTreeQ.getColorArray();
			qc[0] = 0x00FDC689; //肌色
			int[] qn=tipTreeQ.getNormalArray();
			for(int i=0;i<4;i++){
				//法線ベクトルの座標を算出
				Vector3D vec=new Vector3D(FastMath.cos(90*i),0,-FastMath.sin(90*i));
				vec.normalize();
				qn[i*3+0] = (int)(vec.getX()*4096);
				qn[i*3+1] = (int)(vec.getY()*4096);
				qn[i*3+2] = (int)(vec.getZ()*4096);
			}
		}
		//ライト情報の作成及び設定
		Light light1 = new Light();
		light1.setMode(128);		
		light1.setIntensity(0.9f);				
		g3.addLight(light1, null);
		Light light2 = new Light();
		light2.setMode(129);		
		light2.setIntensity(0.5f);				
		// The second light gets a horizontal direction vector; both lights are added only once,
		// here in init.
		light2.setVector(new Vector3D(100f, 0f, 100f));
		g3.addLight(light2, null);
	}
}
